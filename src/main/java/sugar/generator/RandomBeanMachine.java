/*
 * Builds a populated instance of a class by reflection. In create, a factory registered for the
 * exact class answers first; otherwise a non-enum class is instantiated through its constructor
 * with the fewest parameters, and those arguments come only from factories or are null. Fields are
 * then filled class by class up the superclass chain. The factories map starts with defaults for
 * primitives, wrappers, some arrays, String, Date and empty collections, and
 * withOneEntryCollections, withBlankCollections, withValues and withNullValues overwrite entries,
 * so the last call for a class wins. Elements of one-entry collections come from a fresh machine
 * that has only the default factories.
 */
package sugar.generator;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds objects reflectively, filling each non-static, non-final field from a value factory
 * registered for its exact declared type. Types with no factory are built recursively; an enum
 * gets one of its constants, and a field that refers back to a type still being built gets null.
 */
public class RandomBeanMachine {
    /**
     * Keyed by exact Class and read with get, so a factory for List does not serve a field
     * declared as ArrayList; such a field is built reflectively instead.
     */
    private Map<Class, RandomBeanValueFactory> factories = new HashMap<Class, RandomBeanValueFactory>();
    /**
     * Holds the classes whose fields are being filled by create calls still on the stack;
     * createValueForField returns null for a field of such a type when no factory is registered
     * for it.
     */
    private Set<Class> typesBeingFilled = new HashSet<Class>();

    /**
     * Replaces the empty-collection defaults with factories that read the field's type argument
     * and add one built element. These work only through create(Field), so a top-level
     * create(List.class) or a List constructor parameter ends in UnsupportedOperationException.
     */
    public RandomBeanMachine withOneEntryCollections() {
        factories.put(Collection.class, new OneEntryListValueFactory());
        factories.put(List.class, new OneEntryListValueFactory());
        factories.put(Set.class, new OneEntrySetValueFactory());
        factories.put(Map.class, new OneEntryMapValueFactory());
        return this;
    }

    public RandomBeanMachine() {
        // A field declared as Object receives a String such as "field1234", not a plain Object.
        factories.put(Object.class, new StringValueFactory());
        factories.put(String.class, new StringValueFactory());
        factories.put(String[].class, new StringArrayValueFactory());
        factories.put(Character.class, new CharacterValueFactory());
        // Character[] and char[] share the element factory; the array type passed in decides
        // whether the elements are stored boxed or as primitives.
        factories.put(Character[].class, new CharacterArrayValueFactory(Character[].class));
        factories.put(char.class, new CharacterValueFactory());
        factories.put(char[].class, new CharacterArrayValueFactory(char[].class));
        factories.put(Long.class, new LongValueFactory());
        factories.put(long.class, new LongValueFactory());
        factories.put(float.class, new FloatValueFactory());
        factories.put(Float.class, new FloatValueFactory());
        factories.put(Double.class, new DoubleValueFactory());
        factories.put(double.class, new DoubleValueFactory());
        factories.put(Date.class, new DateValueFactory());
        factories.put(Boolean.class, new BooleanValueFactory());
        factories.put(boolean.class, new BooleanValueFactory());
        factories.put(Integer.class, new IntegerValueFactory());
        factories.put(int.class, new IntegerValueFactory());
        factories.put(byte.class, new ByteValueFactory());
        factories.put(byte[].class, new ByteArrayValueFactory());
        factories.put(Byte.class, new ByteValueFactory());
        factories.put(short.class, new ShortValueFactory());
        factories.put(Short.class, new ShortValueFactory());
        // Elements of these arrays come from whatever factory is registered for the component type
        // when each array is built, so overriding int also changes the contents of int[] fields.
        for (Class arrayType : new Class[] {short[].class, int[].class, long[].class, float[].class, double[].class, boolean[].class}) {
            factories.put(arrayType, new PrimitiveArrayValueFactory(arrayType));
        }
        // The defaults hand out the shared immutable empty collections from Collections; the
        // with...Collections methods overwrite these four entries.
        factories.put(Collection.class, new EmptyListValueFactory());
        factories.put(List.class, new EmptyListValueFactory());
        factories.put(Set.class, new EmptySetValueFactory());
        factories.put(Map.class, new EmptyMapValueFactory());
    }

    /**
     * Unlike the defaults, each call yields a new mutable ArrayList, HashSet or HashMap, so the
     * built object can add to it.
     */
    public RandomBeanMachine withBlankCollections() {
        factories.put(Collection.class, new BlankListValueFactory());
        factories.put(List.class, new BlankListValueFactory());
        factories.put(Set.class, new BlankSetValueFactory());
        factories.put(Map.class, new BlankMapValueFactory());
        return this;
    }


    public RandomBeanMachine withValues(Class klass, RandomBeanValueFactory registeredFactory) {
        // Probes the factory once, passing the first declared field of this machine's own class,
        // and inspects the class of what it returns; the value itself is discarded. A factory that
        // returns null here fails with NullPointerException, and withNullValues avoids that case.
        Class type = registeredFactory.create(getClass().getDeclaredFields()[0]).getClass();
        // Walks the produced class and its superclasses, stopping before Object. A factory for
        // ArrayList passes for List at ArrayList itself and for Collection at AbstractCollection,
        // while a produced type of exactly Object never enters the loop and is rejected.
        while (!type.equals(Object.class)) {
            if (implementsOrExtends(klass, type)) {
                return registerUnprotectedValueFactory(klass, registeredFactory);
            }
            type = type.getSuperclass();
        }
        throw new RandomBeanMachineException("Cannot register ValueFactory : " + registeredFactory + " for class : " + klass.getName() + ", as it does not produce objects of this class type.");
    }

    private RandomBeanMachine registerUnprotectedValueFactory(Class klass, RandomBeanValueFactory valueFactory) {
        // Overwrites whatever factory klass had, defaults included, with no check on the type it
        // produces.
        factories.remove(klass);
        factories.put(klass, valueFactory);
        return this;
    }

    public RandomBeanMachine withNullValues(Class klass){
        // Skips the type probe in withValues, since a null result has no class to check.
        return registerUnprotectedValueFactory(klass, new NullValueFactory());
    }

    private boolean implementsOrExtends(Class klass, Class type) {
        // Only the interfaces declared directly by this one class are seen; interfaces that they
        // extend are not followed.
        Collection<Class<?>> interfaces = Arrays.<Class<?>>asList(type.getInterfaces());
        return (type.equals(klass) || interfaces.contains(klass));
    }

    public <T> T create(Class<T> klass) {
        // A registered factory wins over all other rules and is asked by name with the fixed text
        // "something", so create(String.class) returns e.g. "something4821".
        if (factories.get(klass) != null) {
            return (T) factories.get(klass).create("something");
        }
        // Random.lessThan(n) draws 0 to n - 1, so each constant can be returned.
        if (klass.isEnum()) {
            // An enum cannot be constructed reflectively, so one of its constants is picked.
            return klass.getEnumConstants()[Random.lessThan(klass.getEnumConstants().length).nextInt()];
        }
        // Includes private constructors. Interfaces, arrays and primitive types declare none, so
        // they reach the exception below unless a factory is registered for them.
        Constructor[] constructors = klass.getDeclaredConstructors();
        Object instance;
        if (constructors.length == 0) {
            if (klass != Object.class) {
                throw new RandomBeanMachineException("Could not construct class " + klass.getName() + " as it does not have any declared constructors.");
            }
            instance = new Object();
        }
        else {
            // Keeps the first constructor with the fewest parameters; ties keep the one earlier in
            // reflection order.
            Constructor constructor = findSimplestConstructor(constructors);
            // Needed so that private and package-private constructors can be invoked.
            constructor.setAccessible(true);
            Class[] constructorParameterTypes = constructor.getParameterTypes();
            Object[] constructorParameters = new Object[constructorParameterTypes.length];
            for (int i = 0; i < constructorParameters.length; i++) {
                // Arguments come only from registered factories, named by the parameter type's
                // name, so a String argument reads like "java.lang.String1234"; any other type
                // gets null rather than a recursive build.
                constructorParameters[i] = createConstructorParameter(constructorParameterTypes[i]);
            }
            try {
                // Each checked reflection failure is wrapped in RandomBeanMachineException
                // together with the class name.
                instance = constructor.newInstance(constructorParameters);
            } catch (InstantiationException e) {
                throw new RandomBeanMachineException("Could not construct class : " + klass.getName(), e);
            } catch (InvocationTargetException e) {
                throw new RandomBeanMachineException("Could not construct class : " + klass.getName(), e);
            } catch (IllegalAccessException e) {
                throw new RandomBeanMachineException("Could not construct class : " + klass.getName(), e);
            }
        }
        // While its fields are filled, the type is marked, so that a field that refers back to it
        // gets null instead of building it again without end.
        Class beingFilled = klass;
        typesBeingFilled.add(beingFilled);
        try {
            // Fills the declared fields of the class first, then those of each superclass up to
            // but not including Object. klass is reassigned here, so an error message names the
            // class whose fields were being set.
            while (klass != Object.class) {
                setValuesOnFieldsForClass(klass, instance);
                klass = (Class<T>)klass.getSuperclass();
            }
        } catch (IllegalAccessException e) {
            throw new RandomBeanMachineException("Could not construct class : " + klass.getName(), e);
        } finally {
            // Runs even when filling fails, so a failed create leaves no type marked and later
            // calls on this machine still build that type.
            typesBeingFilled.remove(beingFilled);
        }
        return (T) instance;
    }

    private Constructor findSimplestConstructor(Constructor[] constructors) {
        Constructor result = constructors[0];
        for (int i = 1; i < constructors.length; i++) {
            Constructor nextConstructor = constructors[i];
            Class[] nextParams = nextConstructor.getParameterTypes();
            Class[] currentParams = result.getParameterTypes();
            if (nextParams.length < currentParams.length) {
                result = nextConstructor;
            }
        }
        return result;
    }

    private <T> T createConstructorParameter(Class<T> constructorParameterType) {
        // A plain lookup by exact type; nothing is built recursively here.
        RandomBeanValueFactory valueFactory = factories.get(constructorParameterType);
        return valueFactory != null ?
                (T) valueFactory.create(constructorParameterType.getName()) :
                null;
    }

    private void setValuesOnFieldsForClass(Class klass, Object o) throws IllegalAccessException {
        Field[] fields = klass.getDeclaredFields();
        for (Field field : fields) {
            setFieldValue(field, o);
        }
    }

    private void setFieldValue(Field field, Object o) throws IllegalAccessException {
        // Made accessible before the modifier check so private fields can be set; final fields
        // keep whatever their constructor gave them.
        field.setAccessible(true);
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
            return;
        }
        // Exact-type lookup; a null factory sends the field to the recursive branch of
        // createValueForField.
        RandomBeanValueFactory valueFactory = factories.get(field.getType());
        try {
            // A value of the wrong type for the field surfaces as IllegalArgumentException and is
            // rewrapped with the field name.
            field.set(o, createValueForField(valueFactory, field));
        } catch (IllegalArgumentException e) {
            throw new RandomBeanMachineException("Could not set " + field.getName(), e);
        }
    }

    private Object createValueForField(RandomBeanValueFactory valueFactory, Field field) {
        // Breaks cycles. Building A, which has a field of type B that has a field of type A, marks
        // A and then B, so B's A field gets null.
        if (valueFactory == null && typesBeingFilled.contains(field.getType())) {
            return null;
        }
        // Factories get the Field itself, so the name-based ones use the field name: a String
        // field called title becomes e.g. "title5307".
        return valueFactory != null
                ? valueFactory.create(field)
                : create(field.getType());
    }

    /**
     * create(Field) is used for fields, and create(String) for top-level builds and constructor
     * arguments; an implementation may support only one of the two.
     */
    public interface RandomBeanValueFactory<T> {
        T create(Field field);

        T create(String instanceName);
    }

    public abstract static class AbstractBeanValueFactory<T> implements RandomBeanValueFactory<T> {

        public abstract T create(String instanceName);

        /**
         * Routes a field to the name-based method, passing the field's name.
         */
        public T create(Field field) {
            return create(field.getName());
        }
    }

    public class ObjectValueFactory extends AbstractBeanValueFactory<Object> {
        public Object create(String instanceName) {
            return new Object();
        }
    }

    public class StringValueFactory extends AbstractBeanValueFactory<String> {
        public String create(String instanceName) {
            // between(1000, 10000) appends a four-digit number from 1000 to 9999 to the name.
            return instanceName + Random.between(1000, 10000).nextInt(); 
          }
    }

    public class StringArrayValueFactory extends ArrayValueFactory<String[], String> {
        public StringArrayValueFactory() {
            super(String[].class);
        }

        /**
         * Each element reuses the string scheme with the same name, so a field tags gets e.g.
         * {"tags1203", "tags8841"}.
         */
        String generateElement(String instanceName) {
            return new StringValueFactory().create(instanceName);
        }
    }

    public class CharacterValueFactory extends AbstractBeanValueFactory<Character> {
        public Character create(String instanceName) {
            // Character codes 65 to 127, since the ceiling 128 is excluded.
            return (char) Random.between(65, 128).nextInt();
        }
    }

    public abstract class ArrayValueFactory<TA, T> extends AbstractBeanValueFactory<TA> {
        final Class arrayType;

        ArrayValueFactory(Class arrayType) {
            this.arrayType = arrayType;
        }

        @Override
        public TA create(String instanceName) {
            // Two to four elements, in an array of the registered type, so char[] gets its
            // elements unboxed.
            int numberOfElements = Random.between(2, 5).nextInt();
            // Array.newInstance builds an array of the component type, and Array.set unboxes into
            // it when that type is primitive.
            Object elements = Array.newInstance(arrayType.getComponentType(), numberOfElements);
            for (int i = 0; i < numberOfElements; i++) {
                Array.set(elements, i, generateElement(instanceName));
            }
            return (TA) elements;
        }

        abstract T generateElement(String instanceName);
    }

    public class CharacterArrayValueFactory extends ArrayValueFactory<Character[], Character> {
        public CharacterArrayValueFactory(Class arrayType) {
            super(arrayType);
        }

        @Override
        Character generateElement(String instanceName) {
            // CharacterValueFactory ignores the name, so an empty one is passed.
            return new CharacterValueFactory().create("");
        }
    }

    class PrimitiveArrayValueFactory extends ArrayValueFactory<Object, Object> {
        PrimitiveArrayValueFactory(Class arrayType) {
            super(arrayType);
        }

        @Override
        Object generateElement(String instanceName) {
            // Each element comes from the factory registered for the component type, such as int.
            return factories.get(arrayType.getComponentType()).create(instanceName);
        }
    }

    class LongValueFactory extends AbstractBeanValueFactory<Long> {
        public Long create(String instanceName) {
            // nextLong widens nextInt, so values run from 1 to 9999.
            return Random.between(1, 10000).nextLong();
        }
    }

    class FloatValueFactory extends AbstractBeanValueFactory<Float> {
        public Float create(String instanceName) {
            // Round-trips the double through its decimal text, and parseFloat rounds it to the
            // nearest float.
            return Float.parseFloat(String.valueOf(Random.nextDouble()));
        }
    }

    class DoubleValueFactory extends AbstractBeanValueFactory<Double> {
        public Double create(String instanceName) {
            // Draws straight from the current provider, giving a value in [0, 1) with the default
            // one.
            return Random.nextDouble();
        }
    }

    class DateValueFactory extends AbstractBeanValueFactory<Date> {
        public Date create(String instanceName) {
            // Delegates to the provider's nextDate.
            return Random.nextDate();
        }
    }

    class BooleanValueFactory extends AbstractBeanValueFactory<Boolean> {
        public Boolean create(String instanceName) {
            return Random.nextBoolean();
        }
    }

    class IntegerValueFactory extends AbstractBeanValueFactory<Integer> {
        public Integer create(String instanceName) {
            // Values 1 to 9, since the ceiling is excluded.
            return Random.between(1, 10).nextInt();
        }
    }

    class ByteValueFactory extends AbstractBeanValueFactory<Byte> {
        public Byte create(String instanceName) {
            // Always the constant 1, with no random draw.
            return 1;
        }
    }

    class ShortValueFactory extends AbstractBeanValueFactory<Short> {
        public Short create(String instanceName) {
            // Values 1 to 9, narrowed to short.
            return (short) Random.between(1, 10).nextInt();
        }
    }

    class ByteArrayValueFactory extends AbstractBeanValueFactory {
        public Object create(String instanceName) {
            // A new zero-length array on each call.
            return new byte[0];
        }
    }

    class NullValueFactory extends AbstractBeanValueFactory {
        public Object create(String instanceName) {
            // Installed by withNullValues for any class.
            return null;
        }
    }

    class EmptyListValueFactory extends RandomBeanMachine.AbstractBeanValueFactory {
        @Override
        public Object create(String instanceName) {
            // A shared immutable instance: code that later adds to the field gets
            // UnsupportedOperationException.
            return Collections.EMPTY_LIST;
        }
    }

    class EmptySetValueFactory extends RandomBeanMachine.AbstractBeanValueFactory {
        @Override
        public Object create(String instanceName) {
            return Collections.EMPTY_SET;
        }
    }

    class EmptyMapValueFactory extends RandomBeanMachine.AbstractBeanValueFactory {
        @Override
        public Object create(String instanceName) {
            return Collections.EMPTY_MAP;
        }
    }

    class BlankListValueFactory extends RandomBeanMachine.AbstractBeanValueFactory {
        @Override
        public Object create(String instanceName) {
            // A fresh list on each call, so filled objects never share one.
            return new ArrayList();
        }
    }

    class BlankSetValueFactory extends RandomBeanMachine.AbstractBeanValueFactory {
        @Override
        public Object create(String instanceName) {
            return new HashSet();
        }
    }

    class BlankMapValueFactory extends RandomBeanMachine.AbstractBeanValueFactory {
        @Override
        public Object create(String instanceName) {
            return new HashMap();
        }
    }


    class OneEntrySetValueFactory extends RandomBeanMachine.AbstractBeanValueFactory {

        @Override
        public Object create(Field field) {
            Set instance = new HashSet();
            Type genericType = field.getGenericType();
            // The field must be declared with a plain class as its type argument, as in Set<Item>;
            // a raw Set, or an argument such as List<X>, fails the cast.
            Class contentClass = (Class) (((ParameterizedType) genericType).getActualTypeArguments()[0]);
            // Built by a new machine with only the default factories, so registrations on this
            // machine do not apply; a Set<String> gets one element such as "something4821".
            Object object = new RandomBeanMachine().create(contentClass);
            instance.add(object);
            return instance;
        }

        @Override
        public Object create(String instanceName) {
            // Only create(Field) is supported, because the element type is read from the field.
            throw new UnsupportedOperationException(instanceName + " does not support create via a name.");
        }
    }

    class OneEntryListValueFactory extends RandomBeanMachine.AbstractBeanValueFactory {

        @Override
        public Object create(Field field) {
            ArrayList instance = new ArrayList();
            Type genericType = field.getGenericType();
            // Same rule as for sets: the declared type argument must be a plain class, as in
            // List<Item>.
            Class contentClass = (Class) (((ParameterizedType) genericType).getActualTypeArguments()[0]);
            Object object = new RandomBeanMachine().create(contentClass);
            instance.add(object);
            return instance;
        }

        @Override
        public Object create(String instanceName) {
            throw new UnsupportedOperationException(instanceName + " does not support create via a name.");
        }
    }

    class OneEntryMapValueFactory extends RandomBeanMachine.AbstractBeanValueFactory {

        @Override
        public Object create(Field field) {
            HashMap instance = new HashMap();
            Type genericType = field.getGenericType();
            Class keyClass = (Class) (((ParameterizedType) genericType).getActualTypeArguments()[0]);
            Class valueClass = (Class) (((ParameterizedType) genericType).getActualTypeArguments()[1]);
            // Key and value each come from a fresh default machine, so Map<String, Integer> yields
            // e.g. {"something1234" = 7}.
            Object key = new RandomBeanMachine().create(keyClass);
            Object value = new RandomBeanMachine().create(valueClass);
            instance.put(key, value);
            return instance;
        }

        @Override
        public Object create(String instanceName) {
            throw new UnsupportedOperationException(instanceName + " does not support create via a name.");
        }
    }
}
