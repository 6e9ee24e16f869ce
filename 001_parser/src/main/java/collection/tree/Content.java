/*
 * Key-value pair whose contents can be overwritten from another instance.
 */
package collection.tree;

public interface Content<KT,VT>
{
	public KT getKey();
	public VT getValue();
	
	public void setContents( Content<KT,VT> o );
}
