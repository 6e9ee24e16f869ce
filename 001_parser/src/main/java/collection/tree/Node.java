package collection.tree;

/**
 * Abstract class meant to be used to make BST trees, AVL trees, and maybe some others.
 *
 * @param <KT> Key types of the stored contents.
 * @param <VT> Value types of the stored contents.
 * @param <CT> Content types stored within the nodes.
 */
public abstract class Node<KT, VT, CT extends Content<KT, VT>>
{
	/**
	 * left, right, parent and parentLinkType are written by LinkType.setEnd; a null child means an
	 * empty slot.
	 */
	public Node<KT, VT, CT> left = null;
	public Node<KT, VT, CT> right = null;
	public Node<KT, VT, CT> parent = null;
	public LinkType parentLinkType = null;
	public CT content = null;
}
