/*
 * Converts between d_2 values and the integers 0, 1 and 2 using two static tables. The SparseArray
 * is filled from the HashMap once, in the static block, so both directions stay consistent.
 */
package app.media.priority;

import android.util.SparseArray;

import com.yandex.mobile.ads.exo.drm.z_2;

import java.util.HashMap;

import q2.d_2;

public final class PriorityMapping {
   public static final SparseArray<d_2> priorityByValue = new SparseArray();
   public static final HashMap<d_2, Integer> valueByPriority = new HashMap();

   static {
      valueByPriority.put(d_2.DEFAULT, 0);
      valueByPriority.put(d_2.VERY_LOW, 1);
      valueByPriority.put(d_2.HIGHEST, 2);

      // Each map entry is inverted into the SparseArray, giving lookups from 0, 1 and 2.
      for (d_2 priority : valueByPriority.keySet()) {
         priorityByValue.append(valueByPriority.get(priority), priority);
      }

   }

   /**
    * Any integer other than 0, 1 or 2 finds no entry and raises an IllegalArgumentException.
    */
   public static d_2 fromValue(int value) {
      d_2 priority = (d_2)priorityByValue.get(value);
      if (priority != null) {
         return priority;
      } else {
         throw new IllegalArgumentException(z_2.c(value, "Unknown Priority for value "));
      }
   }

   /**
    * A priority missing from the map, including null, raises an IllegalStateException whose
    * message names it.
    */
   public static int toValue(d_2 priority) {
      Integer value = (Integer)valueByPriority.get(priority);
      if (value != null) {
         return value;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("PriorityMapping is missing known Priority value ");
         message.append(priority);
         throw new IllegalStateException(message.toString());
      }
   }
}
