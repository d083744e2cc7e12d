package seldador.util.property;

/**
 * The keys of the property sets under test. */
public enum Key { A, B, C, D }
