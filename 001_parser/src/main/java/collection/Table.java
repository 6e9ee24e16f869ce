/*
 * Keyed store where the caller supplies the key with each item.
 */
package collection;

public interface Table<K,D>
{
	public void putItem( K key, D item );
	public boolean hasItem( K key );
	public D getItem( K key );
	public void removeItem( K key );
}
