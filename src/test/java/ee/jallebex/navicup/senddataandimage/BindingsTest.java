package ee.jallebex.navicup.senddataandimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import ee.jallebex.navicup.senddataandimage.databinding.ContentMainBinding;
import ee.jallebex.navicup.senddataandimage.databinding.PaymentObjectsSuccessBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * A numeric binding inflates its layout by the pinned number and finds its views by the pinned
     * ids, its included header among them, with Material views under the app's AppCompat theme.
     */
    @Test
    public void numericBindingInflatesAndBindsItsPinnedLayout() {
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        PaymentObjectsSuccessBinding binding =
                PaymentObjectsSuccessBinding.inflate(LayoutInflater.from(context));

        assertEquals(R.id.header, binding.header.getRoot().getId());
        assertSame(binding.getRoot(), binding.okBtn.getParent());
    }

    /**
     * The map screen's layout, which MainActivity inflates, holds every view its binding binds, the
     * Material buttons among them under the app's AppCompat theme, with the map container under all.
     */
    @Test
    public void mapScreenLayoutHoldsEveryViewOfItsBinding() {
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ContentMainBinding binding = ContentMainBinding.inflate(LayoutInflater.from(context));

        assertEquals(0, binding.getRoot().indexOfChild(binding.activityMain));
    }
}
