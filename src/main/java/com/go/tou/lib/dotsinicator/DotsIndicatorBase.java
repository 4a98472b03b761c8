/*
 * Maps a pager's scroll position onto a pair of neighbouring dots. Subclasses supply the dot
 * count, animate the pair in updateDots and restore single dots in resetDot. onPageScrolled
 * remembers the previous pair, which starts at -1 so the first call resets nothing.
 */
package com.go.tou.lib.dotsinicator;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public abstract class DotsIndicatorBase {
    private int lastLeftPage = -1;
    private int lastRightPage = -1;

    public abstract int getCount();

    public abstract void updateDots(int leftPage, int rightPage, float offset);

    public abstract void resetDot(int page);

    public final void onPageScrolled(int position, float positionOffset) {
        float currPosition = position + positionOffset;
        int dotsCount = getCount();
        float lastPosition = dotsCount - 1;
        // A position exactly on the last page is nudged down so the pair stays (count-2, count-1).
        // With 3 dots, 2.0 becomes 1.9999, which gives pages 1 and 2 at an offset of almost 1.
        if (currPosition == lastPosition) {
            currPosition -= 1.0E-4F;
        }

        int currPage = (int)currPosition;
        int nextPage = currPage + 1;
        if (nextPage <= lastPosition) {
            if (currPage < 0) {
                return;
            }
        } else {

            return;
        }


        float newCurrPosition = currPosition % 1;
        updateDots(currPage, nextPage, newCurrPosition);
        if (this.lastLeftPage != -1) {
            int index;
            // Scrolling forward resets every dot from the old left page up to, but not including,
            // the new left page.
            if (currPage > this.lastLeftPage) {
                Iterator iterator = RangesKt.until(this.lastLeftPage, currPage).iterator();
                while (iterator.hasNext()) {
                    this.resetDot(((IntIterator) iterator).nextInt());
                }
            }

            // Scrolling back resets the old right page and then every page from currPage+2 up to
            // it. Going from (2,3) to (0,1) resets 3, then 2 and 3.
            if (nextPage < this.lastRightPage) {
                this.resetDot(this.lastRightPage);
                if (currPage + 2 <= this.lastRightPage) {
                    index = currPage + 2;
                    int lastIndex = this.lastRightPage;
                    if (index <= lastIndex) {
                        for(;index <= lastIndex; ++index) {
                            this.resetDot(index);
                        }
                    }
                }
            }
        }

        this.lastLeftPage = currPage;
        this.lastRightPage = nextPage;

    }
}
