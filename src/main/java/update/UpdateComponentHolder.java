/*
 * A static slot that stays null until some code assigns the component.
 */
package update;

import component.UpdateComponent;

/**
 * The one update component the screens share.
 */
public class UpdateComponentHolder {
    public static UpdateComponent component;
}
