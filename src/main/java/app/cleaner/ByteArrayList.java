package app.cleaner;

import java.util.RandomAccess;

/* Реализация списка байт в виде массива */
public final class ByteArrayList extends De implements RandomAccess {
    /* Массив байт */
    public final byte[] array;

    /* Инициализация массива байт */
    public ByteArrayList(final byte[] array) {
        /* Присваиваем массив свойству */
        this.array = array;
    }

    /* Геттер размера списка байт */
    @Override
    public int size() {
        /* Размер массива - по длине массива байт */
        return ByteArrayOps.size(array);
    }

    /* Получение байта из массива */
    public byte getByte(final int index) {
        /* Вернём из массива байт значение по индексу */
        return ByteArrayOps.get(array, index);
    }

    /** Проверка наличия заданного байта в массиве */
    public boolean containsByte(final byte element) {
        /* Проверим содержимое по элементу массива */
        return ByteArrayOps.contains(array, element);
    }

    /* Поиск последнего заданного байта в массиве */
    public int lastIndexOfByte(final byte element) {
        /* Вернём индекс последнего байта в массиве */
        return ByteArraySearch.lastIndexOf(array, element);
    }

    /* Поиск индекса байта в массиве */
    public int indexOfByte(final byte element) {
        /* Вернём индекс соответствующего байта в массиве */
        return ByteArraySearch.indexOf(array, element);
    }

    /**
     * {@inheritDoc}
     *
     * This implementation delegates to the <code>containsByte</code> function.
     */
    @Override
    public final boolean contains(final Object element) {
        /* Если проверяем содержимое, то для байта проверяем, для остальных случаев возвращаем false */
        return (element instanceof UByteValue) ? containsByte(((UByteValue)element).unbox()) : false;
    }

    /* Проверка на пустоту */
    @Override
    public boolean isEmpty() {
        /* Проверка на пустоту массива байт */
        return ByteArrayOps.isEmpty(array);
    }

    /**
     * {@inheritDoc}
     *
     * This implementation delegates to the <code>lastIndexOfByte</code> function.
     */
    @Override
    public final int lastIndexOf(final Object element) {
        /* Если ищем байт, то ищем его, для остальных случаев возвращаем -1 */
        return (element instanceof UByteValue) ? lastIndexOfByte(((UByteValue)element).unbox()) : -1;
    }

    /**
     * {@inheritDoc}
     *
     * This implementation delegates to the <code>indexOfByte</code> function.
     */
    @Override
    public final int indexOf(final Object element) {
        /* Если ищем байт, то ищем его, для остальных случаев возвращаем -1 */
        return (element instanceof UByteValue) ? indexOfByte(((UByteValue)element).unbox()) : -1;
    }

    /**
     * Elements come out boxed as UByteValue. For that reason, contains, indexOf and lastIndexOf
     * match only UByteValue arguments. A plain Byte or Integer gives false or -1 even when the
     * same bits are in the array. Index checking is left to ByteArrayOps.get.
     */
    @Override
    public Object get(final int index) {
        /* Вернём байт из массива байт по заданному индексу */
        return UByteValue.box(getByte(index));
    }
}
