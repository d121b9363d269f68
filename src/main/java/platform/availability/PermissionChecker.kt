package platform.availability

/** The platform's checks the app asks before it uses a service (PermissionCheckerImpl also answers availability). */
interface PermissionChecker
