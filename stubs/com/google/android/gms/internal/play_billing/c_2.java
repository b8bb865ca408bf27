// Stand-in for the Play Billing internal `c_2` (not served here): an immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> {
}
