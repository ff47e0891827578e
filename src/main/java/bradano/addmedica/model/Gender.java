/*
 * Two genders; RecordHelper adds one extra Additional entry for each.
 */
package bradano.addmedica.model;

public enum Gender {
    MALE,
    FEMALE
}
