/*
 * Keyed store; putItem takes only the item, so its key is derived.
 */
package collection;

public interface Dictionary<K,D>
{
	public void putItem( D item );
	public boolean hasItem( K key );
	public D getItem( K key );
	public void removeItem( K key );
}
