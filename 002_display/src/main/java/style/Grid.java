/*
 * Converts grid coordinates and sizes into display units by scaling with a per-axis step and a
 * shared em factor, with positions first shifted by a per-axis offset. The values are plain
 * mutable fields with no parent chain. createLocation passes this grid and the given grid
 * coordinates to a new Location.
 */
package style;

public class Grid {
    private float em;
    private double stepX;
    private double stepY;
    private double offsetX;
    private double offsetY;
    
    
    public Grid(float em, double stepX, double stepY, double offsetX, double offsetY) {
        this.em = em;
        this.stepX = stepX;
        this.stepY = stepY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
    
    
    public float getEm() {
        return this.em;
    }
    
    public void setEm(float em) {
        this.em = em;
    }
    
    
    public double getStepX() {
        return this.stepX;
    }
    
    public void setStepX(double stepX) {
        this.stepX = stepX;
    }
    
    
    public double getStepY() {
        return this.stepY;
    }
    
    public void setStepY(double stepY) {
        this.stepY = stepY;
    }
    
    
    public double getOffsetX() {
        return this.offsetX;
    }
    
    public void setOffsetX(double xOffset) {
        this.offsetX = xOffset;
    }
    
    
    public double getOffsetY() {
        return this.offsetY;
    }
    
    public void setOffsetY(double yOffset) {
        this.offsetY = yOffset;
    }
    
    
    // TODO: convert em to appropriate value
    public double getDisplayX(double gridX) {
        // The offset is added before scaling, so it counts in grid cells: gridX 2, offsetX 1,
        // stepX 1.5 and em 10 give (2 + 1) * 1.5 * 10 = 45.
        return (gridX + this.offsetX) * this.stepX * this.em;
    }
    
    // TODO: convert em to appropriate value
    public double getDisplayY(double gridY) {
        return (gridY + this.offsetY) * this.stepY * this.em;
    }
    
    // TODO: convert em to appropriate value
    public double getDisplayWidth(double gridWidth) {
        // Sizes skip the offset because a width is a distance, not a position; gridWidth 2 with
        // stepX 1.5 and em 10 gives 30.
        return gridWidth * this.stepX * this.em;
    }
    
    // TODO: convert em to appropriate value
    public double getDisplayHeight(double gridHeight) {
        return gridHeight * this.stepY * this.em;
    }
    
    
    public Location createLocation(double gridX, double gridY) {
        return new Location(this, gridX, gridY);
    }
}
