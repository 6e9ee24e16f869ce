/*
 * Kinds of parent-to-child link in the tree, each knowing which child slot of the link's start it
 * addresses: ROOT and LEFT both use the left slot, RIGHT the right slot. setEnd writes a node into
 * that slot and records the back-link on the node, and the move methods change a Link in place and
 * return it. ROOT overrides getOppositeType and every move to throw.
 */
package collection.tree;

public enum LinkType
{
	ROOT
	{
		@Override
		public LinkType getOppositeType()
		{
			throw new IllegalArgumentException( "Argument type is ROOT." );
		}
		
		@Override
		public <KT, VT, CT extends Content<KT, VT>> Link<KT, VT, CT> moveToParent( Link<KT, VT, CT> link )
		{
			throw new IllegalArgumentException( "Argument type is ROOT." );
		}
		
		@Override
		public <KT, VT, CT extends Content<KT, VT>> Link<KT, VT, CT> moveToSibling( Link<KT, VT, CT> link )
		{
			throw new IllegalArgumentException( "Argument type is ROOT." );
		}
		
		@Override
		public <KT, VT, CT extends Content<KT, VT>> Link<KT, VT, CT> moveToInnerChild( Link<KT, VT, CT> link )
		{
			throw new IllegalArgumentException( "Argument type is ROOT." );
		}
		
		@Override
		public <KT, VT, CT extends Content<KT, VT>> Link<KT, VT, CT> moveToOuterChild( Link<KT, VT, CT> link )
		{
			throw new IllegalArgumentException( "Argument type is ROOT." );
		}
		
		// Writes the start's left slot just as LEFT does, but stamps the node's parentLinkType as
		// ROOT.
		@Override
		public <KT, VT, CT extends Content<KT, VT>> void setEnd( Link<KT, VT, CT> link, Node<KT, VT, CT> node )
		{
			link.start.left = node;
			if (node != null)
			{
				node.parent = link.start;
				node.parentLinkType = this;
			}
		}

		
	},
	LEFT
	{
		@Override
		public LinkType getOppositeType()
		{
			return RIGHT;
		}
		
		@Override
		public <KT, VT, CT extends Content<KT, VT>> void setEnd( Link<KT, VT, CT> link, Node<KT, VT, CT> node )
		{
			link.start.left = node;
			if (node != null)
			{
				node.parent = link.start;
				node.parentLinkType = this;
			}
		}
	},
	RIGHT
	{
		@Override
		public LinkType getOppositeType()
		{
			return LEFT;
		}
		
		@Override
		public <KT, VT, CT extends Content<KT, VT>> void setEnd( Link<KT, VT, CT> link, Node<KT, VT, CT> node )
		{
			link.start.right = node;
			if (node != null)
			{
				node.parent = link.start;
				node.parentLinkType = this;
			}
		}
	};
	
	
	/**
	 * LEFT and RIGHT return each other; ROOT has no opposite and throws.
	 */
	public abstract LinkType getOppositeType();
	
	/**
	 * Steps up one level so the old start becomes the end; the type must be read from the start
	 * before start is replaced by its parent.
	 */
	public <KT, VT, CT extends Content<KT, VT>> Link<KT, VT, CT> moveToParent( Link<KT, VT, CT> link )
	{
		link.type = link.start.parentLinkType;
		link.start = link.start.parent;
		return link;
	}
	
	/**
	 * Keeps the start and flips LEFT to RIGHT or back, so the link addresses the other child.
	 */
	public <KT, VT, CT extends Content<KT, VT>> Link<KT, VT, CT> moveToSibling( Link<KT, VT, CT> link )
	{
		link.type = link.type.getOppositeType();
		return link;
	}
	
	/**
	 * Descends into the end node and turns to the opposite side; e.g. a LEFT link becomes the link
	 * to the end's right child. Throws if the slot is empty.
	 */
	public <KT, VT, CT extends Content<KT, VT>> Link<KT, VT, CT> moveToInnerChild( Link<KT, VT, CT> link )
	{
		if ( link.isTerminal() )
		{
			throw new IllegalArgumentException( "Argument is terminal." );
		}
		link.start = link.getEnd();
		link.type = link.type.getOppositeType();
		return link;
	}
	
	/**
	 * Descends into the end node on the same side; only start changes, so the type is kept.
	 */
	public <KT, VT, CT extends Content<KT, VT>> Link<KT, VT, CT> moveToOuterChild( Link<KT, VT, CT> link )
	{
		if ( link.isTerminal() )
		{
			throw new IllegalArgumentException( "Argument is terminal." );
		}
		link.start = link.getEnd();
		return link;
	}

	/**
	 * Stores node in the link's slot, points node's parent at the start and sets its parentLinkType
	 * to this type; a null node just empties the slot.
	 */
	public abstract <KT, VT, CT extends Content<KT, VT>> void setEnd( Link<KT, VT, CT> link, Node<KT, VT, CT> node );

}
