package permissions

/** The runtime-permission requests under the name the postings' use cases give them. */
typealias PermissionsRepository = PermissionRequester
