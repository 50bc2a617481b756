package deposit

/**
 * The app parameters from Api/Common/getParameters, stored whole by PreferenceStore; no field of
 * it is read.
 */
class AppConfig
