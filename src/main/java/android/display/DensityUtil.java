package android.display;

import android.content.Context;

public abstract class DensityUtil {
  
  /** Converts a value in density-independent pixels to pixels, rounded to the nearest integer. */
  public static int dipToPx(Context context, float dip){
    // Adding 0.5 before truncation rounds non-negative results to nearest. For example, 10 dp at
    // density 1.5 gives 15.
    return (int)((dip * density(context)) + .5f);
  }
  
  // Returns the factor for dip to px
  public static float density(Context context) {
    return context.getResources().getDisplayMetrics().density;
  }
  
}
