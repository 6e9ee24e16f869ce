package collection.tree;

import java.util.Comparator;

/**
 * Binary search tree ordered by the comparator on content keys; smaller keys go left.
 */
public class Tree<KT, VT, CT extends Content<KT, VT>>
{
	protected Comparator<? super KT> comparator;
	protected Node<KT, VT, CT> rootAccess;

	/**
	 * Returns the link to a node with an equal key, or the empty slot where that key would go.
	 */
	private Link<KT, VT, CT> findLink(KT key)
	{
			Link<KT, VT, CT> result = new Link<KT, VT, CT>( LinkType.LEFT, rootAccess );

			while (!result.isTerminal())
			{
				int comparison = this.comparator.compare(key, result.getEnd().content.getKey());
				if (comparison < 0)
				{
						result.moveToLeftChild();
						continue;
				}
				else if (comparison == 0)
				{
						break;
				}
				else if (comparison > 0)
				{
						result.moveToRightChild();
						continue;
				}
			}

			return result;
	}

	/**
	 * Equal keys go right, so duplicates are kept and a new one lands after existing equals.
	 */
	private Link<KT, VT, CT> findInsertLink(KT key)
	{
			Link<KT, VT, CT> result = new Link<KT, VT, CT>( LinkType.LEFT, rootAccess );

			while (!result.isTerminal())
			{
				int comparison = this.comparator.compare(key, result.getEnd().content.getKey());
				if (comparison < 0)
				{
						result.moveToLeftChild();
				}
				else
				{
						result.moveToRightChild();
				}
			}

			return result;
	}

	/**
	 * Picks the link to a node whose content will stand in for the target's, trying the outer
	 * child, then the sibling, then the sibling subtree's outermost slot.
	 */
	private Link<KT, VT, CT> findBypassLink( Link<KT, VT, CT> link )
	{
		// First check the obvious one, the outer child:
		Link<KT, VT, CT> result = new Link<KT, VT, CT>().moveToOuterChild( link );
		if (result.isTerminal())
		{
			// No outer child, so bypass with sibling.
			// (Sibling can't possibly be terminal in this context.)
			return result.moveToSibling();
		}
		// Otherwise, go to sibling and check that.
		result.moveToSibling();
		if (result.isTerminal())
		{
			// Outer sibling is terminal, so bypass to that.
			return result.moveToSibling();
		}
		// Otherwise, we have to descend the sibling's outermost children to an appropriate bypass link:
		result.moveToInnerChild();
		while ( ! result.isTerminal() )
		{
			result.moveToOuterChild();
		}
		return result.moveToSibling();
	}

	public Tree( Comparator<? super KT> comp )
	{
		this.comparator = comp;
		// The node above the root keeps the root in its left slot.
		this.rootAccess = new Node<KT, VT, CT>() {};
	}

	/**
	 * No rebalancing: insertion order decides the shape, e.g. keys 1, 2, 3 make a right-leaning
	 * chain.
	 */
	public void insert( Node<KT, VT, CT> node )
	{
		KT key = node.content.getKey();
		Link<KT, VT, CT> insertLink = findInsertLink( key );
		insertLink.setEnd(node);
	}

	/**
	 * Throws IllegalArgumentException when no node has the key. Copies the bypass link's start
	 * content into the target, then unlinks the bypass end.
	 */
	public void delete( KT key )
	{
		Link<KT, VT, CT> targetLink = findLink( key );
		if ( targetLink.isTerminal() )
		{
			throw new IllegalArgumentException( "Key not found." );
		}
		Link<KT, VT, CT> bypassLink = findBypassLink( targetLink );
		targetLink.getEnd().content.setContents( bypassLink.getStart().content );
		Node<KT, VT, CT> bypassEnd = bypassLink.getEnd();
		bypassLink.moveToParent().setEnd( bypassEnd );
	}

	/**
	 * Lifts link's end E above its start P: E takes P's slot, E's inner subtree moves into the
	 * slot E leaves, and P becomes E's inner child. Each end is read before its slot is
	 * overwritten.
	 */
	public void rotate( Link<KT, VT, CT> link )
	{
		Link<KT, VT, CT> parentLink = new Link<KT, VT, CT>().moveToParent( link );
		Link<KT, VT, CT> innerLink = new Link<KT, VT, CT>().moveToInnerChild( link );
		parentLink.setEnd( link.getEnd() );
		link.setEnd( innerLink.getEnd() );
		innerLink.setEnd( link.getStart() );
	}

}
