/*
 * Mutable holder for one dot's state; state stays null until a caller assigns it.
 */
package app.indicator.anim;

public class Dot {
    public enum DotState {SMALL, MEDIUM, INACTIVE, ACTIVE}

    public DotState state;
}
