/*
 * Holds several orderings in one Comparator, picked by the kind given at construction; each kind
 * casts both arguments to its own type.
 */
package app.text;

import app.core.Range;
import app.items.Item;
import app.nodes.Box;
import kotlin.jvm.internal.Intrinsics;
import app.sorting.Comparators;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Range range = (Range) obj;
                Range range2 = (Range) obj2;
                // Orders ranges by length, end minus start: [2,5) against [0,4) gives 3 minus 4,
                // so the first sorts earlier.
                return (((Number) range.end).intValue() - ((Number) range.start).intValue()) - (((Number) range2.end).intValue() - ((Number) range2.start).intValue());
            case 1:
                Item item = (Item) obj;
                Item item2 = (Item) obj2;
                return Intrinsics.compare(item.key, item2.key);
            case 2:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first; equal lengths compare byte by byte as signed values,
                // so 0x80 (-128) sorts before 0x7f.
                if (bArr.length == bArr2.length) {
                    for (int i = 0; i < bArr.length; i++) {
                        byte b = bArr[i];
                        byte b2 = bArr2[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return bArr.length - bArr2.length;
            case 3:
                Box box = (Box) obj;
                Box box2 = (Box) obj2;
                float f = box.frame.bounds.position;
                float f2 = box2.frame.bounds.position;
                // Boxes sort by position, and equal positions fall back to comparing labels.
                return f == f2 ? Intrinsics.compare(box.label(), box2.label()) : Float.compare(f, f2);
            default:
                // Any other kind defers to the shared comparator function, whose Number result
                // becomes the comparison.
                return ((Number) Comparators.comparator.invoke(obj, obj2)).intValue();
        }
    }
}
