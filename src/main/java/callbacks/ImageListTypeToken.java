package callbacks;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.ImageObj;

/**
 * Gson type of an image list (ViewImageFrag's EXTRA_ARRAY_IMAGE).
 */
public final class ImageListTypeToken extends TypeToken<ArrayList<ImageObj>> {
}
