package collection.tree;

/**
 * Names a child slot by its start node and side; the node it reaches is its end, which may be
 * null.
 */
public class Link<KT, VT, CT extends Content<KT, VT>>
{
	public LinkType type;
	public Node<KT, VT, CT> start;
	
	/**
	 * Reports which slot of node's parent holds node, ROOT when node has no parent. Throws if the
	 * parent holds it in neither slot.
	 */
	private LinkType getLinkTypeTo( Node<KT, VT, CT> node )
	{
		Node parent = node.parent;
		if (parent == null)
		{
			return LinkType.ROOT;
		}
		else if (parent.left == node)
		{
			return LinkType.LEFT;
		}
		else if (parent.right == node)
		{
			return LinkType.RIGHT;
		}
		throw new IllegalStateException( "Discovered mismatched parent link." );
	}
	
	// Default constructor points at overall tree root.
	public Link()
	{
		this.start = null;
		this.type = LinkType.ROOT;
	}
	
	// Copy constructor
	public Link( Link<KT, VT, CT> link )
	{
		this.start = link.start;
		this.type = link.type;
	}
	
	/**
	 * Link reaching node, built from node's own parent and parentLinkType fields.
	 */
	public Link( Node<KT, VT, CT>  node )
	{
		this.start = node.parent;
		this.type = node.parentLinkType;
	}
	
	/**
	 * Only a ROOT link may have no start node.
	 */
	public Link( LinkType type, Node<KT, VT, CT> from )
	{
		if ( from == null && type != LinkType.ROOT )
		{
			throw new IllegalArgumentException( "Non-ROOT link type starting at null." );
		}
		this.start = from;
		this.type = type;
	}
	
	public LinkType getType()
	{
		return this.type;
	}
	
	public Node<KT, VT, CT> getStart()
	{
		return this.start;
	}
	
	/**
	 * A ROOT link reads the start's left slot, the same as LEFT, so the node above the root keeps
	 * the root in left.
	 */
	public Node<KT, VT, CT> getEnd()
	{
		if ( this.type == LinkType.ROOT )
		{
			return this.start.left;
		}
		else if ( this.type == LinkType.LEFT )
		{
			return this.start.left;
		}
		else if ( this.type == LinkType.RIGHT )
		{
			return this.start.right;
		}
		throw new IllegalStateException( "Unknown link type." );
	}
	
	/**
	 * A ROOT link has no sibling.
	 */
	public Node<KT, VT, CT> getSibling()
	{
		if ( this.type == LinkType.ROOT )
		{
			throw new IllegalStateException( "Link type is ROOT." );
		}
		else if ( this.type == LinkType.LEFT )
		{
			return this.start.right;
		}
		else if ( this.type == LinkType.RIGHT )
		{
			return this.start.left;
		}
		throw new IllegalStateException( "Unknown link type." );
	}

	/**
	 * Terminal means the slot is empty, the point where a node can be attached.
	 */
	public boolean isTerminal( )
	{
		return this.getEnd( ) == null;
	}
	
	// Sets Link<KT, VT, CT> to continue from a new start one level up to its current end.
	public Link<KT, VT, CT> moveToParent( Link<KT, VT, CT> link )
	{
		if ( link.type == LinkType.ROOT )
		{
			throw new IllegalStateException( "Argument Link<KT, VT, CT> type is ROOT." );
		}
		// The type is that of the link reaching the old start, read before the start moves.
		LinkType parentType = getLinkTypeTo( link.start );
		this.start = link.start.parent;
		this.type = parentType;
		return this;
	}
	
	public Link<KT, VT, CT> moveToParent()
	{
		return moveToParent( this );
	}
	
	/**
	 * Same start, other side; throws for ROOT, which has no opposite.
	 */
	public Link<KT, VT, CT> moveToSibling( Link<KT, VT, CT> link )
	{
		this.start = link.start;
		this.type = link.type.getOppositeType();
		return this;
	}
	
	public Link<KT, VT, CT> moveToSibling()
	{
		return moveToSibling( this );
	}
	
	/**
	 * Descends: this link's end becomes the argument's start. The no-argument forms move this link
	 * itself.
	 */
	public Link<KT, VT, CT> moveToLeftChild( Link<KT, VT, CT> link )
	{
		if ( this.isTerminal() )
		{
			throw new IllegalStateException( "Argument link is terminal." );
		}
		link.start = this.getEnd();
		link.type = LinkType.LEFT;
		return this;
	}
	
	public Link<KT, VT, CT> moveToLeftChild()
	{
		return moveToLeftChild( this );
	}
	
	public Link<KT, VT, CT> moveToRightChild( Link<KT, VT, CT> link )
	{
		if ( this.getEnd() == null )
		{
			throw new IllegalStateException( "Argument link is terminal." );
		}
		link.start = this.getEnd();
		link.type = LinkType.RIGHT;
		return this;
	}
	
	public Link<KT, VT, CT> moveToRightChild()
	{
		return moveToRightChild( this );
	}
	
	/**
	 * The inner child is on the side opposite this link's type; the outer child is on the same
	 * side. A ROOT link has no inner child. The argument forms move this link to the child of the
	 * argument's end.
	 */
	public Link<KT, VT, CT> moveToInnerChild( Link<KT, VT, CT> link )
	{
		if ( link.getEnd() == null )
		{
			throw new IllegalStateException( "Argument link is terminal." );
		}
		this.start = link.getEnd();
		this.type = link.type.getOppositeType();
		return this;
	}
	
	public Link<KT, VT, CT> moveToInnerChild()
	{
		return moveToInnerChild( this );
	}
	
	public Link<KT, VT, CT> moveToOuterChild( Link<KT, VT, CT> link )
	{
		if ( link.getEnd() == null )
		{
			throw new IllegalStateException( "Argument link is terminal." );
		}
		this.start = link.getEnd();
		this.type = link.type;
		return this;
	}
	
	public Link<KT, VT, CT> moveToOuterChild()
	{
		return moveToOuterChild( this );
	}
	
	/**
	 * The type writes the slot and, for a non-null node, its parent.
	 */
	public void setEnd( Node<KT, VT, CT> node )
	{
		this.type.setEnd( this, node );
	}

}
