/*
 * Base for interior parse-tree nodes that keep an ordered child list; the source comes from the
 * scanner, and the span runs from the first child's start to the last child's end.
 */
package parser;

import java.util.ArrayList;
import java.util.List;

public abstract class NonterminalNode implements ParseNode {
    private Scanner scanner;
    protected List<ParseNode> children;
    
    protected void addChild(ParseNode child) {
        children.add(child);
    }
    
    public NonterminalNode(Scanner sc) {
        scanner = sc;
        children = new ArrayList<>();
    }
    
    public Scanner getScanner() {
        return scanner;
    }

    @Override
    public CharSource getSource() {
        return scanner.getSource();
    }

    /**
     * Needs at least one child; with none, the list lookup throws IndexOutOfBoundsException.
     */
    @Override
    public int getStart() {
        return children.get(0).getStart();
    }

    @Override
    public int getEnd() {
        return children.get(children.size() - 1).getEnd();
    }
}
