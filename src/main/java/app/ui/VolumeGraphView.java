/*
 * Draws the auto-volume strategy as a filled, translucent shape behind the strategy points. Each
 * draw rebuilds the path from config.strategyPoints: it starts at the left edge at the height of
 * the first point, runs through the horizontal centre of every point, goes to the right edge at
 * the last point's height, down to the base line and back along the bottom, then fills it with the
 * paint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

import widgets.StrategyPointView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.AutoVolumeConfig;

public final class VolumeGraphView extends View {
  public final Paint paint = new Paint();

  public final Path path;
  public final AutoVolumeConfig config;

  public VolumeGraphView(AutoVolumeConfig autoVolumeConfig) {
    super(autoVolumeConfig);
    this.config = autoVolumeConfig;
    this.path = new Path();
    // Alpha 100 out of 255 keeps the fill translucent.
    this.paint.setColor(Color.argb(100, 226, 22, 66));
    this.paint.setAntiAlias(true);
    // With FILL style the stroke join and cap settings below do not change the filled area.
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setStrokeJoin(Paint.Join.ROUND);
    this.paint.setStrokeCap(Paint.Cap.ROUND);
  }

  public final Paint getPaint() {
    return this.paint;
  }

  public final Path getPath() {
    return this.path;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    // The path is reset before the size check, so with fewer than two points nothing is drawn
    // rather than the previous shape.
    this.path.reset();
    if (config.strategyPoints.size() < 2)
      return; 
    ArrayList<StrategyPointView> arrayList = config.strategyPoints;
    Path path = this.path;
    // Height maps progress to y as (seekBarHeight − 120) × (100 − progress) / 100 + 60; for a seek
    // bar height of 520, progress 100 gives y 60, progress 75 gives 160 and progress 0 gives 460.
    // This start point uses the last point's seek bar height with the first point's progress.
    path.moveTo(0.0f, ((((StrategyPointView)CollectionsKt.last(arrayList)).getSeekBarHeight() - 120.0f) * (100 - ((StrategyPointView)arrayList.get(0)).getProgress()) / 100.0f + 60.0f));
    // x is the point view's left edge plus half its width, with the half width taken by integer
    // division.
    for (StrategyPointView strategyPointView : arrayList)
      path.lineTo((strategyPointView.getX() + (strategyPointView.getWidth() / 2)), ((strategyPointView.getSeekBarHeight() - 120.0f) * (100 - strategyPointView.getProgress()) / 100.0f + 60.0f)); 
    // The right edge is drawn at the last point's height.
    path.lineTo(getWidth(), ((((StrategyPointView)arrayList.get(CollectionsKt.getLastIndex(arrayList))).getSeekBarHeight() - 120.0f) * (100 - ((StrategyPointView)arrayList.get(CollectionsKt.getLastIndex(arrayList))).getProgress()) / 100.0f + 60.0f));
    // The base line is seekBarHeight − 60, the same y as progress 0, so a point at 0 sits on the
    // bottom of the filled area.
    path.lineTo(getWidth(), (((StrategyPointView)CollectionsKt.last(arrayList)).getSeekBarHeight() - 60.0f));
    path.lineTo(0.0f, (((StrategyPointView)CollectionsKt.last(arrayList)).getSeekBarHeight() - 60.0f));
    // The last segment returns to the start height at the left edge, closing the shape before it
    // is filled.
    path.lineTo(0.0f, ((((StrategyPointView)arrayList.get(0)).getSeekBarHeight() - 120.0f) * (100 - ((StrategyPointView)arrayList.get(0)).getProgress()) / 100.0f + 60.0f));
    canvas.drawPath(this.path, this.paint);
  }
}
