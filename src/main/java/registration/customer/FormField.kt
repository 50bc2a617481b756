package registration.customer

/**
 * Fields of the registration and invoice forms. Each carries whether the form requires it; the
 * invoice fields are checked only when an invoice is wanted.
 */
enum class FormField(val compulsory: Boolean) {
    NAME(true),
    SURNAME(true),
    EMAIL(true),
    PHONE(true),
    TAX(false),
    TAX2(false),
    TAX3(false),
    COUNTY(false),
    DISTRICT(false),
    STREET(false),
    HOUSENO(false),
    DOORNO(false),
    HOUSENAME(false)
}
