/*
 * Column types a DataFile column can have; NULL marks an unset column.
 */
package FenmeTix;

public enum DataValue
{
    BOOLEAN,
    BYTE,
    DOUBLE,
    FLOAT,
    INTEGER,
    LONG,
    NULL,
    OBJECT,
    SHORT, 
    STRING
}
