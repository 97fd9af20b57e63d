// Stand-in for ConvenientBanner (com.bigkoo, not served): makes one page holder per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
