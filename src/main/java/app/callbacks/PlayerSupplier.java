/*
 * Supplies a process-wide Meter singleton. On the first get(), it builds the meter under a lock on
 * Meter.class from a Meter.Builder over the stored context. Every later call returns that same
 * instance.
 */
package app.callbacks;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;

import base.Supplier;
import collect.ConstantList;
import meter.Meter;
import util.DefaultClock;

public final class PlayerSupplier implements Supplier {
   public final ContextWrapper context;

   public PlayerSupplier(ContextWrapper context) {
      this.context = context;
   }

   @Override
   public final Object get() {
      ContextWrapper context = this.context;
      // Reading the shared defaults initializes the meter class before the lock is taken.
      ConstantList instanceLock = Meter.DEFAULTS;
      // Locking on the class keeps concurrent first calls from creating two meters.
      synchronized (Meter.class) {
         // Once an instance exists, the context of this supplier is not used, so a supplier built
         // with a different context still receives the first meter.
         if (Meter.instance == null) {
            Meter.Builder builder = new Meter.Builder(context);
            HashMap map = builder.values;
            DefaultClock clock = builder.clock;
            boolean flag = builder.enabled;
            Context appContext = builder.context;
            int capacity = builder.capacity;
            Meter.instance = new Meter(appContext, map, capacity, clock, flag);
         }
         return Meter.instance;
      }
   }
}
