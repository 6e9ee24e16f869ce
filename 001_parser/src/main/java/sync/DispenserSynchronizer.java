/*
 * Shares one base dispenser among threads, each of which gets its own local view from
 * getDispenser. Views pull items from the base under its lock. A view that finds the base empty
 * waits there until another thread puts an item, or until every view is idle. At that point all
 * views finish with the base's exception. activeCount counts the views that are not waiting.
 */
package sync;

import collection.Dispenser;

import sequential.TemplateSource;

public class DispenserSynchronizer<T>
{
    private final Dispenser<T> baseDispenser;
    private ThreadLocal<LocalDispenser> localDispenser;
    
    private int activeCount = 0;
    
    class LocalDispenser extends TemplateSource<T> implements Dispenser<T>
    {
        protected void validate()
        {
            synchronized(baseDispenser)
            {
                if (baseDispenser.hasItem())
                {
                    setCurrentItem(baseDispenser.getItem());
                    baseDispenser.advance();
                    return;
                }
                // Example: three views and an empty base. The first view drops the count to 2 and
                // waits, the second to 1 and waits. The third reaches 0, finishes and wakes the
                // others, which see 0 and finish too.
                --activeCount;
                while (true)
                {
                    if (activeCount <= 0)
                    {
                        setDone(baseDispenser.getException());
                        baseDispenser.notifyAll();
                        return;
                    }
                    try
                    {
                        baseDispenser.wait();
                    }
                    catch (InterruptedException ex) {}
                    if (baseDispenser.hasItem()) break;
                }
                setCurrentItem(baseDispenser.getItem());
                baseDispenser.advance();
                ++activeCount;
            }
        }
        
        public void putItem(T itm)
        {
            synchronized(baseDispenser)
            {
                // Only a put into an empty base can release waiters, so other puts skip the
                // wake-up.
                boolean needToNotify = !baseDispenser.hasItem();
                baseDispenser.putItem(itm);
                if (needToNotify) baseDispenser.notifyAll();
            }
        }
        
        public void clear()
        {
            while (hasItem()) advance();
        }
    }
    
    public DispenserSynchronizer(Dispenser<T> bd)
    {
        baseDispenser = bd;
        localDispenser = new ThreadLocal<LocalDispenser>()
        {
            protected LocalDispenser initialValue()
            {
                synchronized(baseDispenser)
                {
                    ++activeCount;
                }
                return new LocalDispenser();
            }
        };
    }
    
    public Dispenser<T> getDispenser()
    {
        return localDispenser.get();
    }
}
