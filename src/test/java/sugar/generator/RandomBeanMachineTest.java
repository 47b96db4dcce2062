/*
 * Describes how RandomBeanMachine fills a new bean by reflection. Strings are the field name plus
 * four digits, small numbers run from 1 to 9, arrays have two or more elements, nested beans are
 * filled in turn and collections are empty by default. A type already being filled higher up is
 * left null. Registered factories and null values override the defaults. Each fixture class gives
 * one field to each case.
 */
package sugar.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class RandomBeanMachineTest {

    /**
     * Private fields with no setters, so the machine must set them directly; the test reads them
     * from the enclosing class.
     */
    public static class Person {
        private String name;
        private int age;
        private Date born;
        private Address address;
        private String[] aliases;
        private char[] initials;
        private List<String> notes;
    }

    public static class Address {
        private String street;
    }

    /**
     * Node refers to itself and to Leaf, which points back to Node, so filling must stop
     * somewhere.
     */
    public static class Node {
        private Node next;
        private Leaf first;
        private Leaf second;
    }

    public static class Leaf {
        private Node parent;
    }

    enum Colour { RED, GREEN }

    public static class Measures {
        private short small;
        private Short boxedSmall;
        private int[] counts;
        private double[] weights;
        private Colour colour;
    }

    @Test
    public void fillsEveryFieldOfABean() {
        Person person = new RandomBeanMachine().create(Person.class);
        // A string is the field's name followed by four digits, for example name1234.
        assertTrue(person.name, person.name.matches("name\\d{4}"));
        assertTrue(person.age >= 1 && person.age <= 9);
        assertNotNull(person.born);
        assertTrue(person.address.street.startsWith("street"));
        // Arrays get two to four elements, and each element is filled like a field named after the
        // array.
        assertTrue(person.aliases.length >= 2 && person.aliases.length <= 4);
        assertTrue(person.aliases[0].startsWith("aliases"));
        assertTrue(person.initials.length >= 2);
        assertTrue(person.notes.isEmpty());
    }

    @Test
    public void endsABeanThatRefersBackToItsOwnType() {
        Node node = new RandomBeanMachine().create(Node.class);
        // The fields whose type is already being filled stay null, while a second Leaf of the same
        // node is still filled.
        assertNull(node.next);
        assertNull(node.first.parent);
        assertNotNull(node.second);
    }

    @Test
    public void fillsShortsPrimitiveArraysAndEnums() {
        Measures measures = new RandomBeanMachine().create(Measures.class);
        assertTrue(measures.small >= 1 && measures.small <= 9);
        assertNotNull(measures.boxedSmall);
        assertTrue(measures.counts.length >= 2 && measures.counts[0] >= 1);
        assertTrue(measures.weights.length >= 2);
        assertNotNull(measures.colour);
    }

    @Test
    public void fillsCollectionsBlankOrWithOneEntry() {
        Person blank = new RandomBeanMachine().withBlankCollections().create(Person.class);
        // add must not throw, so the blank collection is modifiable.
        blank.notes.add("a note");
        Person oneEntry = new RandomBeanMachine().withOneEntryCollections().create(Person.class);
        assertEquals(1, oneEntry.notes.size());
        assertNotNull(oneEntry.notes.get(0));
    }

    @Test
    public void usesRegisteredValuesAndRefusesAFactoryOfAnotherType() {
        RandomBeanMachine.AbstractBeanValueFactory<String> fixed = new RandomBeanMachine.AbstractBeanValueFactory<String>() {
            public String create(String instanceName) { return "fixed"; }
        };
        assertEquals("fixed", new RandomBeanMachine().withValues(String.class, fixed).create(Person.class).name);
        // withNullValues sets every field of that type to null.
        assertNull(new RandomBeanMachine().withNullValues(Address.class).create(Person.class).address);
        try {
            // A factory's type is checked when it is registered, so a mismatch fails at once with
            // RandomBeanMachineException.
            new RandomBeanMachine().withValues(Integer.class, fixed);
            fail("a String factory was registered for Integer");
        }
        catch (RandomBeanMachineException expected) {
        }
    }
}
