package unnamed;

/**
 * One theme of the picker: its thumbnail drawable name and whether it is chosen (1) or not (0).
 */
public class ThemeItem {
    private final String drawableName;
    private int selected;

    public ThemeItem(String drawableName, int selected) {
        this.drawableName = drawableName;
        this.selected = selected;
    }

    public String getDrawableName() {
        return drawableName;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
