// Cut from src/main/java/app/database/VideoInsertAdapter.java: R8-merged library internals (WorkManager entity binding), constructed by no app code; kept aside, not compiled.
            default:
                L0.n_2 workProgress = (L0.n_2) obj;
                String workSpecId = workProgress.a;
                if (workSpecId == null) {
                    statement.Y(1);
                } else {
                    statement.b(1, workSpecId);
                }
                // If the byte array built from workProgress.b is null, progress is stored as NULL.
                byte[] byteArray = b_2.c(workProgress.b);
                if (byteArray == null) {
                    statement.Y(2);
                    return;
                } else {
                    statement.n(2, byteArray);
                    return;
                }
// Cut from the same file's createQuery(): the queries of the WorkManager variants above.
            default:
                // A row with a conflicting key replaces the existing one instead of being
                // rejected.
                return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
