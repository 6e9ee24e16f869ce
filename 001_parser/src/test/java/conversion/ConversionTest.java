/*
 * Checks linear scalers and their reverses, the class-name and toString namers, InverseConverter
 * lookups and its duplicate check, and NameSpace lookups that fall back to a parent scope.
 */
package conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

public class ConversionTest {

    @Test
    public void scalersMapBothWays() {
        // This scaler maps 0 to 32 and 100 to 212; the reverse maps 212 back to 100, and the
        // reverse of the reverse is the same object.
        LinearScaler celsius = new LinearScaler(0, 32, 100, 212);
        assertEquals(212.0, celsius.scale(100), 1e-9);
        assertEquals(100.0, celsius.getReverseScaler().scale(212), 1e-9);
        assertSame(celsius, celsius.getReverseScaler().getReverseScaler());
        assertEquals(212.0, new LinearScaler(32, 100, 212).scale(100), 1e-9);
        // The no-argument scaler is the identity, exact to 0.0.
        assertEquals(7.0, new LinearScaler().scale(7), 0.0);

        MutableLinearScaler mutable = new MutableLinearScaler();
        // The reverse is taken before setScale, yet it maps 7 back to 3 afterwards, so it follows
        // later changes to the scale.
        Scaler reverse = mutable.getReverseScaler();
        mutable.setScale(1, 2);
        assertEquals(7.0, mutable.scale(3), 1e-9);
        assertEquals(3.0, reverse.scale(7), 1e-9);
    }

    @Test
    public void namersAndConvertersNameObjects() {
        assertEquals("LinearScaler", new SimpleClassNameNamer().getName(new LinearScaler()));
        assertEquals("conversion.LinearScaler", new FullClassNameNamer().getName(new LinearScaler()));
        assertEquals("42", new ToStringConverter().convertTo(42));
        Named named = () -> "alpha";
        assertEquals("alpha", new NamerConverter<Named>(new NamedNamer<Named>()).convertTo(named));
    }

    @Test
    public void inverseConverterFindsTheElementAndRejectsDuplicates() {
        Converter<String, Integer> length = String::length;
        // The inverse maps a length back to the element that has it: 3 gives "bbb", and 2, which
        // no element has, gives null.
        InverseConverter<Integer, String> inverse = new InverseConverter<>(length, List.of("a", "bbb"));
        assertEquals("bbb", inverse.convertTo(3));
        assertNull(inverse.convertTo(2));
        assertEquals("a", new InverseConverter<>(length, new String[] {"a"}).convertTo(1));
        // "ab" and "cd" both have length 2, so the inverse would be ambiguous and construction
        // fails.
        assertThrows(IllegalArgumentException.class,
            () -> new InverseConverter<>(length, List.of("ab", "cd").iterator()));
    }

    @Test
    public void nameSpaceFallsBackToItsParent() {
        NameSpace<Integer> outer = new NameSpace<>();
        NameSpace<Integer> inner = new NameSpace<>(outer);
        outer.add("x", 1);
        outer.add("y", 2);
        // inner's own "y" hides outer's without changing it; "x" comes from the parent, and a name
        // found in neither scope gives null.
        inner.add("y", 3);
        assertEquals(Integer.valueOf(1), inner.get("x"));
        assertEquals(Integer.valueOf(3), inner.get("y"));
        assertEquals(Integer.valueOf(2), outer.get("y"));
        assertNull(inner.get("z"));
    }
}
