/*
 * Couples a grid with the canvas built for it and animates pending changes. showChanges steps time
 * from 0 toward 1, repainting the canvas at each step, then commits all changes and paints the
 * final state. The time field mirrors the current step for readers of getTime.
 */
package display;

public class PaintContext
{

private Grid grid;
private Canvas canvas;
private double time;
private boolean showChanges;

public PaintContext(Grid grid)
    {
    this.grid = grid;
    canvas = new Canvas(this);
    }


public Canvas getCanvas()
    {
    return canvas;
    }


public Grid getGrid()
    {
    return grid;
    }


public double getTime()
    {
    return time;
    }


public void addVisual(Visual visual)
    {
    canvas.addVisual(visual);
    }


public void removeVisual(Visual visual)
    {
    canvas.removeVisual(visual);
    }


public void setGridCounts(int xCount, int yCount)
    {
    grid.setCounts(xCount, yCount);
    }


public void show()
    {
    canvas.showVisuals();
    }


public void clear()
    {
    canvas.clear();
    }


public void setShowChanges(boolean showChanges)
    {
    this.showChanges = showChanges;
    }


public void showChanges()
    {
    if (!showChanges)
        return;

    canvas.setDisplaySize();
    double showTime = 1; //sec
    int sleepTime = 20;  //msec
    // With 20 ms sleeps over 1 second the step is 0.02, giving about 50 frames for t = 0, 0.02,
    // and so on up to just under 1.
    double timeIncrement = sleepTime * .001 / showTime;

    // Show the changes.
    for (double t = 0; t < 1; t += timeIncrement)
        {
        canvas.setTime(t);
        time = t;
        canvas.repaint();
        try
            {
            Thread.sleep(sleepTime);
            }
        catch (InterruptedException ex)
            {
            // An interrupt ends the animation early, but the changes are still committed below.
            break;
            }
        }
    canvas.commitChanges();
    canvas.repaint();
    time = 1;
    }


public String getVisualsList()
    {
    return canvas.getVisualsList();
    }


public void setTitle(String title)
    {
    canvas.setTitle(title);
    }

}
