/*
 * Builds object pools that fall back to a Factory when the wrapped f_2 pool yields nothing, and
 * that run a Resetter on each instance handed back. simplePool and listPoolOfSize each wrap a new
 * h_2, built from the given size, in a FactoryPool. simplePool goes through createPool with a
 * no-op resetter, while listPoolOfSize supplies one that clears the list. FactoryPool's b() and
 * a() delegate to the wrapped pool and set a Poolable's recycled flag false on take and true on
 * return.
 */
package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.d.h_2;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    /**
     * One shared instance serves every element type because reset ignores its argument;
     * noopResetter hands it out under an unchecked cast.
     */
    private static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        StateVerifier getStateVerifier();
    }

    public interface Resetter<T> {
        void reset(@NonNull T t);
    }

    @NonNull
    private static <T> Resetter<T> noopResetter() {
        return (Resetter<T>) NOOP_RESETTER;
    }

    @NonNull
    public static <T extends Poolable> androidx.core.d.f_2<T> simplePool(int i, @NonNull Factory<T> factory) {
        return createPool(new h_2<>(i), factory);
    }

    @NonNull
    public static <T> androidx.core.d.f_2<List<T>> listPool() {
        // The default size of 20 is passed on through listPoolOfSize to the h_2 constructor.
        return listPoolOfSize(20);
    }

    @NonNull
    public static <T> androidx.core.d.f_2<List<T>> listPoolOfSize(int i) {
        return createPoolWithResetter(new h_2<>(i), new Factory<List<T>>() {
            @Override
            @NonNull
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(@NonNull List<T> list) {
                // Because the list is cleared on return, a list taken later from b() starts empty,
                // though ArrayList keeps its grown backing capacity.
                list.clear();
            }
        });
    }

    @NonNull
    private static <T extends Poolable> androidx.core.d.f_2<T> createPool(@NonNull androidx.core.d.f_2<T> pool, @NonNull Factory<T> factory) {
        return createPoolWithResetter(pool, factory, noopResetter());
    }

    @NonNull
    private static <T> androidx.core.d.f_2<T> createPoolWithResetter(@NonNull androidx.core.d.f_2<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    private static final class FactoryPool<T> implements androidx.core.d.f_2<T> {
        private final Factory<T> factory;
        private final androidx.core.d.f_2<T> pool;
        private final Resetter<T> resetter;

        FactoryPool(@NonNull androidx.core.d.f_2<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override
        public T b() {
            T t = this.pool.b();
            // A null from the wrapped pool counts as empty, so the factory supplies a fresh
            // instance, and verbose logging records each such creation.
            if (t == null) {
                t = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + t.getClass());
                }
            }
            // Lists from listPool are not Poolable, so the recycled flag is only touched for
            // Poolable values such as those from simplePool.
            if (t instanceof Poolable) {
                ((Poolable) t).getStateVerifier().setRecycled(false);
            }
            return t;
        }

        // Resets the instance and hands it back to the pool.
        @Override
        public boolean a(@NonNull T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getStateVerifier().setRecycled(true);
            }
            // The reset runs before the instance enters the pool, and the pool's own boolean
            // result is passed back to the caller unchanged.
            this.resetter.reset(t);
            return this.pool.a(t);
        }
    }
}
