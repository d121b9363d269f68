package arbitration

/**
 * The file mapper UploadFileUseCase and ParseAndMapMediaUseCase are built with. The upload use
 * case copies the picked file, sends it and keeps the server's answer itself, so nothing is called
 * on it.
 */
class FileUploader
