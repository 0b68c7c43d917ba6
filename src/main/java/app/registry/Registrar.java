/*
 * Contract for adding components to a Glide registry, given a context and the Glide instance.
 */
package app.registry;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface Registrar {
    void register(Context context, Glide glide, Registry registry);
}
