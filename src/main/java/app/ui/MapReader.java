/*
 * Reads one map entry per call from a parcel: a string key followed by a byte-array value. The int
 * argument is ignored, so calling it n times reads n entries in parcel order.
 */
package app.ui;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

public final class MapReader implements IntConsumer {
  public final Parcel parcel;

  public final Map map;

  public MapReader(Parcel parcel, HashMap map) {
    this.parcel = parcel;
    this.map = map;
  }

  @Override public void accept(int i) {
    String key = parcel.readString();
    byte[] value = parcel.createByteArray();
    map.put(key, value);
  }
}
