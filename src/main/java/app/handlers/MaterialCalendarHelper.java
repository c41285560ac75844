/*
 * Implements several callback interfaces with mostly fixed answers, and an int kind picks the
 * branch in the few methods that vary. Kind 5 makes create return an ArrayList, and kind 9 makes
 * matches read FilterableItem.visible. The style-based constructor fixes kind 12. Static helpers
 * compute tab indicator bounds, build a straight line Path and read a calendar item style into a
 * new instance. choose picks between a local and a remote module version. wrapComponents rebuilds
 * each named component spec around a NamedComponentFactory.
 */
package app.handlers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.View;

import app.animation.Interpolation;
import app.common.Checks;
import app.components.ComponentWrapper;
import app.defaults.DefaultValues;
import app.factories.InstanceFactory;
import app.frames.FrameValue;
import app.items.FilterableItem;
import app.keyframes.KeyframeSource;
import app.menu.MenuCallback;
import app.menu.MenuGroup;
import app.messaging.NamedComponentFactory;
import app.modules.VersionChoice;
import app.modules.VersionChooser;
import app.modules.VersionSource;
import app.motion.ProgressSource;
import app.registry.ComponentSpec;
import app.shapes.FixedCorner;
import app.shapes.ShapeModel;
import app.styles.StyleAttrs;
import app.support.ResourceUtils;
import app.tabs.TabItemView;
import app.units.DisplayUnits;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class MaterialCalendarHelper implements InstanceFactory, VersionChooser, ComponentWrapper, ProgressSource, MenuCallback, KeyframeSource {
    /**
     * Read only by create and matches; every other method ignores it.
     */
    public final int kind;

    public MaterialCalendarHelper(int kind) {
        this.kind = kind;
    }

    /**
     * A null view yields an empty RectF at the origin. A TabItemView with a non-full-width
     * indicator yields a box centred on the view and sized to its content. Any other view yields
     * the view's own left, top, right and bottom.
     */
    public static RectF getTabIndicatorBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.isTabIndicatorFullWidth() && (view instanceof TabItemView)) {
            TabItemView tabItemView = (TabItemView) view;
            int contentWidth = tabItemView.getContentWidth();
            int contentHeight = tabItemView.getContentHeight();
            // The content width is raised to at least 24 converted by DisplayUnits.toPixels. If
            // that gives 48 and the content is 30 wide, the box becomes 48 wide.
            int minWidth = (int) DisplayUnits.toPixels(tabItemView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            // Example: left 100 and right 300 give centerX 200, and width 80 gives halfWidth 40,
            // so the box spans 160 to 240. Integer halving drops a pixel on odd sizes: width 81
            // still gives 80.
            int centerX = (tabItemView.getLeft() + tabItemView.getRight()) / 2;
            int centerY = (tabItemView.getBottom() + tabItemView.getTop()) / 2;
            int halfWidth = contentWidth / 2;
            int halfHeight = contentHeight / 2;
            return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Builds a single straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * A zero styleResId fails the check before any attributes are read.
     */
    public static MaterialCalendarHelper fromStyleRes(Context context, int styleResId) {
        Checks.require(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, StyleAttrs.calendarItem);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // The Rect takes attribute index 0 as left, 2 as top, 1 as right and 3 as bottom, so the
        // indices are not in order.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList primaryColors = ResourceUtils.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList secondaryColors = ResourceUtils.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList tertiaryColors = ResourceUtils.getColorStateList(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        int resourceId = obtainStyledAttributes.getResourceId(5, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(6, 0);
        ShapeModel shapeModel = ShapeModel.fromStyle(context, resourceId, resourceId2, new FixedCorner(0)).build();
        // Recycled only after every read, because a TypedArray can't be read once recycled.
        obtainStyledAttributes.recycle();
        // The constructor rejects any negative side of rect.
        return new MaterialCalendarHelper(primaryColors, secondaryColors, tertiaryColors, dimensionPixelSize, shapeModel, rect);
    }

    @Override
    public Object create() {
        switch (this.kind) {
            case 5:
                return new ArrayList();
            default:
                return new LinkedHashMap();
        }
    }

    @Override
    public float getEnd() {
        return 1.0f;
    }

    @Override
    public void onClosed(MenuGroup menuGroup, boolean closing) {
    }

    @Override
    public boolean isCached(float value) {
        throw new IllegalStateException("not implemented");
    }

    // Selection is 0 when neither version exists, -1 for the local one and 1 for the remote one
    @Override
    public VersionChoice choose(Context context, String moduleName, VersionSource versionSource) {
        int remoteVersion;
        VersionChoice choice = new VersionChoice();
        int localVersion = versionSource.getLocalVersion(context, moduleName);
        choice.localVersion = localVersion;
        int selection = 1;
        int comparedVersion = 0;
        if (localVersion != 0) {
            // The flag passed to getRemoteVersion is true only when there is no local version.
            remoteVersion = versionSource.getRemoteVersion(context, moduleName, false);
        } else {
            remoteVersion = versionSource.getRemoteVersion(context, moduleName, true);
        }
        choice.remoteVersion = remoteVersion;
        int storedLocalVersion = choice.localVersion;
        // A local version of 0 leaves comparedVersion at 0. Then local 0 with remote 5 selects 1,
        // but local 0 with remote -1 selects -1.
        if (storedLocalVersion == 0) {
            if (remoteVersion == 0) {
                choice.selection = 0;
                return choice;
            }
        } else {
            comparedVersion = storedLocalVersion;
        }
        // Ties go to the local version: local 3 and remote 3 give -1, while local 2 and remote 4
        // give 1.
        if (comparedVersion >= remoteVersion) {
            selection = -1;
        }
        choice.selection = selection;
        return choice;
    }

    @Override
    public float getStart() {
        return 0.0f;
    }

    @Override
    public FrameValue currentFrame() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean hasChanged(float value) {
        return false;
    }

    @Override
    public Object get() {
        return DefaultValues.DEFAULT;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    public boolean shouldSkipSpannable(Spannable spannable) {
        return false;
    }

    /**
     * Keeps the registrar's order. Specs with a null name are added unchanged. Named specs are
     * copied with the same interfaces, dependencies, instantiation, type and published events, but
     * with a NamedComponentFactory that wraps the original spec.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentSpec componentSpec : componentRegistrar.getComponents()) {
            String name = componentSpec.name;
            if (name != null) {
                NamedComponentFactory factory = new NamedComponentFactory(name, 2, componentSpec);
                int type = componentSpec.type;
                Set publishedEvents = componentSpec.publishedEvents;
                Set interfaces = componentSpec.interfaces;
                Set dependencies = componentSpec.dependencies;
                int instantiation = componentSpec.instantiation;
                // The constructor takes its arguments in a different order from the reads above:
                // interfaces, dependencies, instantiation, type, factory, then events.
                componentSpec = new ComponentSpec(name, interfaces, dependencies, instantiation, type, factory, publishedEvents);
            }
            arrayList.add(componentSpec);
        }
        return arrayList;
    }

    /**
     * Passes the left and right edges of both tabs, with f, to Interpolation.lerp. The drawable's
     * current top and bottom are kept, and fractional edges are truncated to int first.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF tabIndicatorBounds = getTabIndicatorBounds(tabLayout, view);
        RectF tabIndicatorBounds2 = getTabIndicatorBounds(tabLayout, view2);
        drawable.setBounds(Interpolation.lerp((int) tabIndicatorBounds.left, f, (int) tabIndicatorBounds2.left), drawable.getBounds().top, Interpolation.lerp((int) tabIndicatorBounds.right, f, (int) tabIndicatorBounds2.right), drawable.getBounds().bottom);
    }

    @Override
    public boolean onOpened(MenuGroup menuGroup) {
        return false;
    }

    /**
     * For kind 9 the item must be a FilterableItem or the cast throws; every other kind accepts
     * every item.
     */
    @Override
    public boolean matches(Object item) {
        switch (this.kind) {
            case 9:
                return ((FilterableItem) item).visible;
            default:
                return true;
        }
    }

    /**
     * Only rect is examined: each of its four sides must be non-negative.
     */
    public MaterialCalendarHelper(ColorStateList primaryColors, ColorStateList secondaryColors, ColorStateList tertiaryColors, int size, ShapeModel shapeModel, Rect rect) {
        this.kind = 12;
        Checks.requireNonNegative(rect.left);
        Checks.requireNonNegative(rect.top);
        Checks.requireNonNegative(rect.right);
        Checks.requireNonNegative(rect.bottom);
    }
}
