// Stands for com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable.
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class b1 extends AbstractSafeParcelable {
}
