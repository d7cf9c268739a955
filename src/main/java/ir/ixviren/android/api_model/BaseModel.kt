package ir.ixviren.android.api_model

/**
 * For calls whose body is not read; only the HTTP code counts.
 */
class BaseModel
