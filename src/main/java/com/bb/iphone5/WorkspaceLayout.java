package com.bb.iphone5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WorkspaceLayout extends ViewGroup {
    
    /**
     * Static, so every instance shares one row count.
     */
    private static int LAUNCHER_ROWS = MyApp.getNumRows();
    private static int INDICATOR_HEIGHT = 40;
    
    public WorkspaceLayout(Context context) {
        super(context, null);
        init(context);
    }

    public WorkspaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public WorkspaceLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    /**
     * Overwrites the shared static, so the last constructed instance sets the height for all of
     * them. For example, 1920px gives 76.
     */
    private void init(Context context) {
        // 4% of the screen height
        INDICATOR_HEIGHT = (int)(context.getResources().getDisplayMetrics().heightPixels
                * 0.04);
    }

    /**
     * Children are measured in onLayout, not here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cheat some, our dimensions are always fixed from the parent 
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * Changes the row count for every instance, but only this one requests a new layout.
     */
    public void setLauncherRows(int rows) {
        LAUNCHER_ROWS = rows;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        int childL = 0;
        int childT = 0;
        int childR = w;
        int childB = h;
        View workspace = findViewById(R.id.pager);
        View dimmerLayer = findViewById(R.id.dimmer);
        View indicator = findViewById(R.id.indicator);
        View dockWrapper = findViewById(R.id.dockWrapper);
        // Nothing is measured or laid out unless all four children exist. LAUNCHER_ROWS must be at
        // least 2, because the padding below divides by LAUNCHER_ROWS - 1. Example: h = 1000,
        // INDICATOR_HEIGHT = 40, 4 rows and 90px of padding give dockPadding 30 and rowHeight 192,
        // so the launcher is 738, the indicator 40 and the dock 222.
        if (workspace != null && indicator != null && dockWrapper != null && dimmerLayer != null) {
            // Extra dock padding, taken from the row padding spread over the rows
            int dockPadding = (Util.dpToPixel(MyApp.ROW_PADDING_DP, getContext()) 
                    / (LAUNCHER_ROWS - 1));
            // How tall is a row if we include the whole dock
            int rowHeight = 
                    (h - INDICATOR_HEIGHT) / (LAUNCHER_ROWS + 1); // 1 row for dock
            // How tall is the launcher, minus the extra dock padding
            int launcherHeight = rowHeight * LAUNCHER_ROWS - dockPadding;
            // This is always the same
            int indicatorHeight = INDICATOR_HEIGHT;
            // One row for the dock plus the extra dock padding
            int dockHeight = rowHeight + dockPadding;
            // Now measure them all
            workspace.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), 
                    MeasureSpec.makeMeasureSpec(launcherHeight, MeasureSpec.EXACTLY));
            dimmerLayer.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), 
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            indicator.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), 
                    MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY));
            dockWrapper.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), 
                    MeasureSpec.makeMeasureSpec(dockHeight, MeasureSpec.EXACTLY));
            // Now layout from the top
            dimmerLayer.layout(childL, childT, childR, childB);
            workspace.layout(childL, childT, childR, childT + launcherHeight);
            indicator.layout(childL, childT + launcherHeight, childR,
                    childT + launcherHeight + indicatorHeight);
            // The dock runs to the bottom edge, so it also takes any remainder from integer
            // division.
            dockWrapper.layout(childL, childT + launcherHeight + indicatorHeight, 
                    childR, childB);
        }
    }

}
