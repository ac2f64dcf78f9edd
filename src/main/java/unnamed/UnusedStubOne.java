/*
 * Declares an empty public class with no fields, methods or behavior of its own.
 */
package unnamed;

public class UnusedStubOne {}
