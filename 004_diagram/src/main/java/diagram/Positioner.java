/*
 * Splits the span from end0 to end1 into positionCount equal slots and returns the center of any
 * slot, recomputing slot sizes whenever an end or the count changes.
 */
package diagram;

public class Positioner
{

    private double  end0,
                    end1;

    private int positionCount;  //Number of inset positions

    private double  fullSpace,  //Computed from above data
                    halfSpace;

    private void  computeCachedData()
    {
        // With zero slots the old sizes are kept; getPosition then rejects every index, so they
        // are never read.
        if(positionCount == 0) return;
        // A reversed span, with end1 below end0, gives negative sizes.
        fullSpace = (end1 - end0)/positionCount;
        halfSpace = fullSpace/2.0;
    }

    public Positioner(double end0, double end1)
    {
        this(end0, end1, 0);
    }

    public Positioner(double end0, double end1, int positionCount)
    {
        this.end0 = end0;
        this.end1 = end1;
        this.positionCount = positionCount;
        computeCachedData();
    }

    public double   getEnd0() { return end0; }

    public void     setEnd0(double end0)
    {
        this.end0 = end0;
        computeCachedData();
    }

    public double   getEnd1() { return end1; }

    public void     setEnd1(double end1)
    {
        this.end1 = end1;
        computeCachedData();
    }

    public int      getPositionCount() { return positionCount; }

    public void     setPositionCount(int cc)
    {
        if(cc <0) throw new IllegalArgumentException();
        positionCount = cc;
        computeCachedData();
    }

    public void     incrementPositionCount()
    {
        positionCount++;
        computeCachedData();
    }

    public void     decrementPositionCount()
    {
        if(positionCount <= 0) throw new IllegalStateException();
        positionCount--;
        computeCachedData();
    }

    public double  getPosition(int i)
    {
        if(i < 0 || i >= positionCount) throw new IllegalArgumentException();
        // The result is measured from end0, which is not added: ends 10 and 50 with 4 slots give
        // slots of 10 and positions 5, 15, 25, 35.
        return halfSpace + fullSpace*i;
    }
}
