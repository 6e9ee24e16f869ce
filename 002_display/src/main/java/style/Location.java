package style;

/**
 * A location given in grid coordinates, placed on the display by its grid.
 */
public class Location {
    private Grid grid;
    private double gridX;
    private double gridY;
    
    
    public Location(Grid grid, double gridX, double gridY) {
        this.grid = grid;
        this.gridX = gridX;
        this.gridY = gridY;
    }
}
