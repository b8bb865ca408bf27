package util;

/**
 * Focus/selection position holder shared by the screens that move focus with the D-pad. count is
 * the number of strategy points (auto volume); position is the index of the last focused view or
 * point.
 */
public final class StrategyCounter {
    public int count;
    public int position;

    public final void setPosition(int position) {
        this.position = position;
    }
}
