/*
 * Zero-argument action bound to a settings fragment. Each call asks that fragment to navigate from
 * the settings destination id along the action id that leads to the theme fragment, then returns
 * Unit.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.SettingFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenThemeAction extends Lambda implements Function0 {
    public final SettingFrag settingFrag;

    public OpenThemeAction(SettingFrag settingFrag) {
        super(0);
        this.settingFrag = settingFrag;
    }

    @Override
    public Object invoke() {
        int defaultValue = SettingFrag.DEFAULT_VALUE;
        settingFrag.navigate(R.id.settingFrag, R.id.action_settingFrag_to_themeFrag);
        return Unit.INSTANCE;
    }
}
