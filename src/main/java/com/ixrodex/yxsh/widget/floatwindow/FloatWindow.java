package com.ixrodex.yxsh.widget.floatwindow;

public abstract  class FloatWindow{
    /**
     * Package-private, so only code in this package can dismiss a window; show is open to all.
     */
    abstract void dismiss();
    public abstract void show();
}
