/*
 * Base Registrar with an empty register, which subclasses can override to add to Glide's registry.
 */
package app.registry;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class BaseRegistrar implements Registrar {
    public BaseRegistrar() {
    }

    @Override
    public void register(Context context, Glide glide, Registry registry) {
    }
}
