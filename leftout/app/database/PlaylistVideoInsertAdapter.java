// Cut from src/main/java/app/database/PlaylistVideoInsertAdapter.java: R8-merged library internals (WorkManager entity binding), constructed by no app code; kept aside, not compiled.
            default:
                h_2 systemIdInfo = (h_2) obj;
                String workSpecId = systemIdInfo.a;
                if (workSpecId == null) {
                    statement.Y(1);
                } else {
                    statement.b(1, workSpecId);
                }
                // generation goes to index 2 and system_id to index 3, following the SystemIdInfo
                // column list.
                statement.k(2, systemIdInfo.b);
                statement.k(3, systemIdInfo.c);
                return;
// Cut from the same file's createQuery(): the queries of the WorkManager variants above.
            default:
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
