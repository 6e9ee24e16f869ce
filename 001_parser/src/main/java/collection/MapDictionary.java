/*
 * Adapts a Map into a Dictionary, using a Converter to compute each item's key when it is stored;
 * lookups and removal go straight to the map.
 */
package collection;

import conversion.Converter;

import java.util.Map;

public class MapDictionary<K,D> implements Dictionary<K,D>
{
	private Map<K,D> map;
	private Converter<D,K> converter;
	
	private MapDictionary()
	{
		
	}
	
	public MapDictionary( Map<K,D> backingMap, Converter<D,K> keyConverter )
	{
		map = backingMap;
		converter = keyConverter;
	}
	
	public void putItem( D item )
	{
		map.put( converter.convertTo( item ), item );
	}
	
	public boolean hasItem( K key )
	{
		return map.containsKey( key );
	}
	
	public D getItem( K key )
	{
		return map.get( key );
	}
	
	public void removeItem( K key )
	{
		map.remove( key );
	}
}
