package company

/**
 * The companies' table of the app database, as the auth component and the database provider
 * hand it out. Nothing reads it through this type: the session keeps its companies in the secure
 * settings (CompanyRepository).
 */
interface CompanyDao
