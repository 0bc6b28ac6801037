// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator): selects tabs on request.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes selections to attached indicators at once; the library's helper animates the change.
 */
public class FragmentContainerHelper {

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator magicIndicator : mMagicIndicators) magicIndicator.onPageSelected(selectedIndex);
    }
}
